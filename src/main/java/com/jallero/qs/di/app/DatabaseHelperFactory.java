/*
 * Supplies the DbManager by handing the provided Context to AppModule.provideDatabaseHelper, which
 * returns DbManager.getInstance for it.
 */
package com.jallero.qs.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.jallero.qs.data.db.DbManager;

public final class DatabaseHelperFactory implements Factory<DbManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public DatabaseHelperFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DbManager get() {
        // The Context provider is consulted on each get call; the result must be non-null or
        // checkNotNull throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideDatabaseHelper(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DatabaseHelperFactory create(AppModule module, Provider<Context> contextProvider) {
        return new DatabaseHelperFactory(module, contextProvider);
    }
}
