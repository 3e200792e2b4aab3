/*
 * Sets the detail activity's viewModel field to the given view model from outside.
 */
package com.jallero.qs.ui.score.ticket.detail;

public final class TicketTemplateDetailActivityInjector {
    public static void inject(TicketTemplateDetailActivity instance, TicketTemplateDetailViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
