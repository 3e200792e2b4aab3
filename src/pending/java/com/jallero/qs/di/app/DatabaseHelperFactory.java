package com.jallero.qs.di.app;

import android.content.Context;

import com.jallero.qs.data.db.DbManager;

public final class DatabaseHelperFactory implements b.a.b_2<DbManager> {
    private final AppModule module;
    private final javax.a.a_2<Context> contextProvider;

    public DatabaseHelperFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DbManager b() {
        return get();
    }

    public DbManager get() {
        return b.a.c_2.a(
                module.provideDatabaseHelper(contextProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DatabaseHelperFactory create(AppModule module, javax.a.a_2<Context> contextProvider) {
        return new DatabaseHelperFactory(module, contextProvider);
    }
}
