/*
 * Injects an InitializeService with a database and a remote service taken from an AppComponent.
 * The AppComponent must be supplied through Builder.setModule before build, which otherwise throws
 * IllegalStateException; the built object keeps it and reads both dependencies again on every
 * initialize call.
 */
package com.jallero.qs.di.component;

import com.jallero.qs.InitializeService;
import com.jallero.qs.InitializeServiceInjector;
import com.jallero.qs.di.app.ServiceHolder;

import dagger.internal.Preconditions;

public final class ServiceComponent implements ServiceInitializer {
	private AppComponent appComponent;

	private ServiceComponent(Builder builder) {
		this.initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		this.appComponent = builder.appComponent;
	}

	@Override
	public void initialize(InitializeService initializeService) {
		validateInjection(initializeService);
	}

	/**
	 * Sets the database first, then the remote service; if AppComponent returns null for the
	 * database, checkNotNull throws a NullPointerException before the remote service is set.
	 */
	private InitializeService validateInjection(InitializeService initializeService) {
		InitializeServiceInjector.injectDatabase(initializeService, Preconditions.checkNotNull(this.appComponent.getDatabase(), "Cannot return null from a non-@Nullable component method"));
		InitializeServiceInjector.injectRemoteService(initializeService, Preconditions.checkNotNull(this.appComponent.getRemoteService(), "Cannot return null from a non-@Nullable component method"));
		return initializeService;
	}

	public static final class Builder {
		private AppComponent appComponent;

		private Builder() {
		}

		public ServiceInitializer build() {
			if (this.appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			} else {
				return new ServiceComponent(this);
			}
		}

		/**
		 * Only rejects a null holder; the ServiceHolder is not stored and has no effect on what
		 * build produces.
		 */
		@Deprecated
		public Builder setLegacyModule(ServiceHolder serviceHolder) {
			Preconditions.checkNotNull(serviceHolder);
			return this;
		}

		public Builder setModule(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
