package com.jallero.qs.ui.main.safe;

import com.jallero.qs.data.db.DbManager;

/**
 * Injector for {@link SafeFragment}: the overload taken by the argument type fills its field.
 */
public final class SafeFragmentInjector {

    public static void inject(SafeFragment target, SafeViewModel2 presenter) {
        target.viewModel = presenter;
    }

    public static void inject(SafeFragment target, DbManager daoSingleton) {
        target.daoSingleton = daoSingleton;
    }

}
