/*
 * Builds a view model or helper for each supported fragment from the cached Activity and the app
 * component's services, then hands it to the fragment through a static injector class. Each public
 * inject overload forwards to a private inject method, which calls a per-type factory method that
 * constructs a fresh object with new on every call, so two injected fragments never share a view
 * model. Only the Activity is cached, through DoubleCheck, so every view model from one component
 * instance receives the same Activity. A Builder must supply both the FragmentModule and the
 * AppComponent first.
 */
package com.jallero.qs.di.component;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.jallero.qs.di.app.FragmentActivityFactory;
import com.jallero.qs.di.app.FragmentActivityProviderFactory;
import com.jallero.qs.di.app.FragmentModule;
import com.jallero.qs.ui.admin.safe.SafeInjector;
import com.jallero.qs.ui.admin.safe.SafeViewModel;
import com.jallero.qs.ui.admin.safe.SelectOrgProjectFragment;
import com.jallero.qs.ui.admin.score.creator.table.InspectScoreTableDialogFragment;
import com.jallero.qs.ui.admin.score.creator.table.InspectScoreTableInjector;
import com.jallero.qs.ui.admin.score.creator.table.InspectScoreViewModel;
import com.jallero.qs.ui.verify.LocalVerifyFragment;
import com.jallero.qs.ui.verify.LocalVerifyFragmentInjector;
import com.jallero.qs.ui.verify.VerifyUploadListViewModel;
import com.jallero.qs.ui.gallery.list.GalleryListInjector;
import com.jallero.qs.ui.gallery.list.LocalImagePageFragment;
import com.jallero.qs.ui.gallery.list.LocalImageViewModel;
import com.jallero.qs.ui.main.record.ReportFragment;
import com.jallero.qs.ui.main.record.ReportFragmentInjector;
import com.jallero.qs.ui.main.record.ReportListViewModel;
import com.jallero.qs.ui.main.safe.SafeFragment;
import com.jallero.qs.ui.main.safe.SafeFragmentInjector;
import com.jallero.qs.ui.main.safe.SafeViewModel2;
import com.jallero.qs.ui.main.safe.correct.CorrectListViewModel;
import com.jallero.qs.ui.main.safe.correct.LocalCorrectFragment;
import com.jallero.qs.ui.main.safe.correct.LocalCorrectFragmentInjector;
import com.jallero.qs.ui.main.safe.correct.LocalCorrectViewModel;
import com.jallero.qs.ui.main.safe.correct.VerifyFragment;
import com.jallero.qs.ui.main.safe.correct.VerifyFragmentInjector;
import com.jallero.qs.ui.main.safe.diary.editor.fragment.DiaryEditJishiFragment;
import com.jallero.qs.ui.main.safe.diary.editor.fragment.DiaryEditJishiViewModel;
import com.jallero.qs.ui.main.safe.diary.editor.fragment.DiaryEditorFieldInjector;
import com.jallero.qs.ui.main.safe.supervise.SuperviseEditContentFragment;
import com.jallero.qs.ui.main.safe.supervise.SuperviseEditContentFragmentInjector;
import com.jallero.qs.ui.main.safe.supervise.SupervisePhotoManager;
import com.jallero.qs.ui.material.ObjectFieldInjector;
import com.jallero.qs.ui.material.ReceiptDialogFragment;
import com.jallero.qs.ui.material.ReceiptUploadViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the fragments' view models from the app component and injects them.
 */
public final class DaggerActivityComponent implements ActivityInjector2 {
    /**
     * Source of the shared services; every read goes through Preconditions.checkNotNull, which
     * throws NullPointerException with the given message if a getter returns null, at the moment a
     * fragment is injected.
     */
    private AppComponent appComponent;

    private Provider<Fragment> fragmentManager;

    /**
     * Memoized by DoubleCheck: the first get() creates the Activity from the module, and later
     * calls return that same object.
     */
    private Provider<Activity> activity;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * module or app component.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Argument order, Activity then remote API then local DAO, must match the view model's
     * constructor; ReportListViewModel and CorrectListViewModel below take the same three in the
     * same order.
     */
    private SafeViewModel2 safeViewModel2() {
        return new SafeViewModel2(
                activity.get(),
                Preconditions.checkNotNull(
                        appComponent.getRemoteService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    private ReportListViewModel reportListViewModel() {
        return new ReportListViewModel(
                activity.get(),
                Preconditions.checkNotNull(
                        appComponent.getRemoteService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    private CorrectListViewModel correctListViewModel() {
        return new CorrectListViewModel(
                activity.get(),
                Preconditions.checkNotNull(
                        appComponent.getRemoteService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * This one and VerifyUploadListViewModel put the UploadManager from getAppSettings in the
     * second slot where the previous three put the remote API.
     */
    private LocalCorrectViewModel localCorrectViewModel() {
        return new LocalCorrectViewModel(
                activity.get(),
                Preconditions.checkNotNull(
                        appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    private VerifyUploadListViewModel verifyUploadListViewModel() {
        return new VerifyUploadListViewModel(
                activity.get(),
                Preconditions.checkNotNull(
                        appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The next four factories need only the local DAO, so injecting their fragments never calls
     * the Activity provider and does not force the Activity to be created.
     */
    private LocalImageViewModel localImageViewModel() {
        return new LocalImageViewModel(
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    private SupervisePhotoManager supervisePhotoManager() {
        return new SupervisePhotoManager(
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    private DiaryEditJishiViewModel diaryEditJishiViewModel() {
        return new DiaryEditJishiViewModel(
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    private SafeViewModel safeViewModel() {
        return new SafeViewModel(
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The order is reversed here: the local DAO comes first and the remote API second.
     */
    private InspectScoreViewModel inspectScoreViewModel() {
        return new InspectScoreViewModel(
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getRemoteService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The only factory that reads getContext; it passes the app component's context, not the
     * cached Activity.
     */
    private ReceiptUploadViewModel receiptUploadViewModel() {
        return new ReceiptUploadViewModel(
                Preconditions.checkNotNull(
                        appComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getRemoteService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Runs from the constructor, before any inject call can reach the providers. The app component
     * is only stored here; its getters run later, at injection time, so a null service surfaces on
     * the first inject of a fragment that uses it, not during build.
     */
    private void initialize(final Builder builder) {
        this.fragmentManager = DoubleCheck.provider(FragmentActivityProviderFactory.create(builder.activityModule));
        this.activity = DoubleCheck.provider(FragmentActivityFactory.create(builder.activityModule));
        this.appComponent = builder.appComponent;
    }

    /**
     * Each public overload is the entry point for one fragment type and delegates to the private
     * method named after that type.
     */
    @Override
    public void inject(SafeFragment safeFragment) {
        injectSafeFragment(safeFragment);
    }

    @Override
    public void inject(ReportFragment reportFragment) {
        injectReportFragment(reportFragment);
    }

    @Override
    public void inject(VerifyFragment verifyFragment) {
        injectVerifyFragment(verifyFragment);
    }

    @Override
    public void inject(LocalCorrectFragment localCorrectFragment) {
        injectLocalCorrectFragment(localCorrectFragment);
    }

    @Override
    public void inject(LocalVerifyFragment localVerifyFragment) {
        injectLocalVerifyFragment(localVerifyFragment);
    }

    @Override
    public void inject(LocalImagePageFragment localImagePageFragment) {
        injectLocalImagePageFragment(localImagePageFragment);
    }

    @Override
    public void inject(SuperviseEditContentFragment superviseEditContentFragment) {
        injectSuperviseEditContentFragment(superviseEditContentFragment);
    }

    @Override
    public void inject(DiaryEditJishiFragment diaryEditJishiFragment) {
        injectDiaryEditJishiFragment(diaryEditJishiFragment);
    }

    @Override
    public void inject(SelectOrgProjectFragment selectOrgProjectFragment) {
        injectSelectOrgProjectFragment(selectOrgProjectFragment);
    }

    @Override
    public void inject(InspectScoreTableDialogFragment inspectScoreTableDialogFragment) {
        injectInspectScoreTableDialogFragment(inspectScoreTableDialogFragment);
    }

    @Override
    public void inject(ReceiptDialogFragment receiptDialogFragment) {
        injectReceiptDialogFragment(receiptDialogFragment);
    }

    /**
     * Two calls with different second-argument types: the first passes the fresh SafeViewModel2
     * and the second the DbManager taken straight from the app component, and overload resolution
     * on that type decides which SafeFragmentInjector.inject runs.
     */
    private SafeFragment injectSafeFragment(SafeFragment instance) {
        SafeFragmentInjector.inject(instance, safeViewModel2());
        SafeFragmentInjector.inject(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getLocalDao(), "Cannot return null from a non-@Nullable component method"));
        // Returns the instance it was given; the public inject methods ignore the value.
        return instance;
    }

    private ReportFragment injectReportFragment(ReportFragment instance) {
        ReportFragmentInjector.inject(instance, reportListViewModel());
        return instance;
    }

    private VerifyFragment injectVerifyFragment(VerifyFragment instance) {
        VerifyFragmentInjector.inject(instance, correctListViewModel());
        return instance;
    }

    private LocalCorrectFragment injectLocalCorrectFragment(LocalCorrectFragment instance) {
        LocalCorrectFragmentInjector.inject(instance, localCorrectViewModel());
        return instance;
    }

    private LocalVerifyFragment injectLocalVerifyFragment(LocalVerifyFragment instance) {
        LocalVerifyFragmentInjector.inject(instance, verifyUploadListViewModel());
        return instance;
    }

    /**
     * The pairing of fragment and injector is fixed here and does not follow the names:
     * LocalImagePageFragment goes through GalleryListInjector, and the diary, org-project and
     * receipt fragments below use DiaryEditorFieldInjector, SafeInjector and ObjectFieldInjector.
     */
    private LocalImagePageFragment injectLocalImagePageFragment(LocalImagePageFragment instance) {
        GalleryListInjector.inject(instance, localImageViewModel());
        return instance;
    }

    private SuperviseEditContentFragment injectSuperviseEditContentFragment(SuperviseEditContentFragment instance) {
        SuperviseEditContentFragmentInjector.inject(instance, supervisePhotoManager());
        return instance;
    }

    private DiaryEditJishiFragment injectDiaryEditJishiFragment(DiaryEditJishiFragment instance) {
        DiaryEditorFieldInjector.inject(instance, diaryEditJishiViewModel());
        return instance;
    }

    private SelectOrgProjectFragment injectSelectOrgProjectFragment(SelectOrgProjectFragment instance) {
        SafeInjector.inject(instance, safeViewModel());
        return instance;
    }

    private InspectScoreTableDialogFragment injectInspectScoreTableDialogFragment(InspectScoreTableDialogFragment instance) {
        InspectScoreTableInjector.inject(instance, inspectScoreViewModel());
        return instance;
    }

    private ReceiptDialogFragment injectReceiptDialogFragment(ReceiptDialogFragment instance) {
        ObjectFieldInjector.inject(instance, receiptUploadViewModel());
        return instance;
    }

    /**
     * Collects the two required inputs; setters reject null at once, and build reports whichever
     * input is still unset.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private FragmentModule activityModule;

        private Builder() {
        }

        /**
         * Checks the module first, so with both inputs missing the IllegalStateException names
         * FragmentModule; the result is typed as the ActivityInjector2 interface.
         */
        public ActivityInjector2 build() {
            if (activityModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * A null argument throws NullPointerException here rather than at build; calling a setter
         * twice keeps the last value.
         */
        public Builder activityModule(FragmentModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
