/*
 * Sets the activity's viewModel field to the given view model, and through injectApi sets its
 * apiService field to an API service.
 */
package com.jallero.qs.ui.score.ticket;

import com.jallero.qs.data.remote.ApiService;

public final class CheckTableTicketTemplatesActivityInjector {
    public static void inject(CheckTableTicketTemplatesActivity instance, CheckTableTicketTemplatesViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * This is separate from inject, so the API service and the view model can be supplied
     * independently.
     */
    public static void injectApi(CheckTableTicketTemplatesActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
