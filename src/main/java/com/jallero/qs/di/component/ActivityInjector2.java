/*
 * Declares one inject overload for each of eleven fragment and dialog-fragment types that receive
 * dependencies; a component implementing it performs the injection for the instance passed in.
 */
package com.jallero.qs.di.component;

import com.jallero.qs.ui.admin.safe.SelectOrgProjectFragment;
import com.jallero.qs.ui.admin.score.creator.table.InspectScoreTableDialogFragment;
import com.jallero.qs.ui.verify.LocalVerifyFragment;
import com.jallero.qs.ui.gallery.list.LocalImagePageFragment;
import com.jallero.qs.ui.main.record.ReportFragment;
import com.jallero.qs.ui.main.safe.SafeFragment;
import com.jallero.qs.ui.main.safe.correct.LocalCorrectFragment;
import com.jallero.qs.ui.main.safe.correct.VerifyFragment;
import com.jallero.qs.ui.main.safe.diary.editor.fragment.DiaryEditJishiFragment;
import com.jallero.qs.ui.main.safe.supervise.SuperviseEditContentFragment;
import com.jallero.qs.ui.material.ReceiptDialogFragment;

/**
 * Java picks the overload from the argument's compile-time type, so a caller must pass a reference
 * typed as one of these classes or a subclass; a plain Fragment reference matches none and does
 * not compile.
 */
public interface ActivityInjector2 {

	void inject(SelectOrgProjectFragment fragment);

	void inject(InspectScoreTableDialogFragment dialogFragment);

	void inject(LocalVerifyFragment localVerifyFragment);

	void inject(LocalImagePageFragment fragment);

	void inject(ReportFragment reportFragment);

	void inject(SafeFragment safeFragment);

	void inject(LocalCorrectFragment localCorrectFragment);

	void inject(VerifyFragment verifyFragment);

	void inject(DiaryEditJishiFragment diaryEditJishiFragment);

	void inject(SuperviseEditContentFragment diaryEditSuperviseFragment);

	void inject(ReceiptDialogFragment receiptDialogFragment);
}
