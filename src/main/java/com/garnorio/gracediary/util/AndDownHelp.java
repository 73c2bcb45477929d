/*
 * Turns Markdown into HTML with one parser and one renderer, both built once and reused.
 */
package com.garnorio.gracediary.util;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/**
 * Markdown 轉 HTML（org.commonmark，代替 AndDown）
 */
public final class AndDownHelp {

    private static final Parser PARSER = Parser.builder().build();

    private static final HtmlRenderer RENDERER = HtmlRenderer.builder().build();

    public static String getHtml(String markdown) {
        // For example, "# Hi" becomes <h1>Hi</h1> followed by a newline.
        return RENDERER.render(PARSER.parse(markdown));
    }
}
