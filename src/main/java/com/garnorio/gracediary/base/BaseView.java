package com.garnorio.gracediary.base;

/**
 * 所有View的基类，项目中的所有View接口都需要继承自这个类
 */

public interface BaseView<T> {

    /**
     * 将自己的Presenter设置进自己，这样在初始化的时候只需调用一个方法就可以完成关联
     * @param presenter
     */
    void setPresenter(T presenter);
}
