package com.garnorio.gracediary.base;

/**
 * 所有Presenter的基类
 */

public interface BasePresenter {

    /**
     * 实现一些需要做的初始化工作
     */
    void start();


}
