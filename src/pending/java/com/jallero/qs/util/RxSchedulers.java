package com.jallero.qs.util;

import d.a.h_2;
import d.a.t;

public class RxSchedulers {

    /**
     * 子线程处理 UI线程回调
     */
    public static <T> t<T, T> observableIoToMain() {
        // Both transformers apply the same two scheduler calls in the same order; change them
        // together.
        return upstream -> upstream
                .b(d.a.i.a_2.a())
                .a(d.a.a.b.a_2.a());
    }

    /**
     * 子线程处理 UI线程回调
     */
    public static <T> h_2<T, T> singleIoToMain() {
        return upstream -> upstream
                .b(d.a.i.a_2.a())
                .a(d.a.a.b.a_2.a());
    }

}
