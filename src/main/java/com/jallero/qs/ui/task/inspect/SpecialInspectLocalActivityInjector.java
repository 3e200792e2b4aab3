/*
 * Sets the activity's viewModel field to the given view model, and through injectRemote sets its
 * apiService field to an API service.
 */
package com.jallero.qs.ui.task.inspect;

import com.jallero.qs.data.remote.ApiService;

public final class SpecialInspectLocalActivityInjector {
    public static void inject(SpecialInspectLocalActivity instance, LocalInspectionViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * This is separate from inject, so the API service can be supplied independently of the view
     * model.
     */
    public static void injectRemote(SpecialInspectLocalActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
