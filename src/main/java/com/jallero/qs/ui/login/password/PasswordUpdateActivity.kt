/*
 * A password-change screen that checks the three input fields locally before passing the old and
 * new passwords to PasswordUpdateViewModel. The view model reports back through a listener set up
 * in onCreate, which shows the waiting dialog, shows a toast with the result and closes the screen
 * on success. The lateinit view model has to be injected through initViews before onCreate reads
 * it.
 */
package com.jallero.qs.ui.login.password

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.databinding.ActivityPasswordUpdateBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util2.handleHomeItemSelected
import com.jallero.qs.util.ext.showToast

class PasswordUpdateActivity : BaseActivity() {

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PasswordUpdateActivity::class.java))
        }
    }

    /**
     * Lazy, so the content view is set on first access, which is the toolbar setup in onCreate.
     */
    private val binding: ActivityPasswordUpdateBinding by lazy {
        DataBindingUtil.setContentView<ActivityPasswordUpdateBinding>(this, R.layout.activity_password_update)
    }

    lateinit var viewModel: PasswordUpdateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        viewModel.let {
            // The view model keeps this listener and calls it from its request callbacks.
            it.listener = object : PasswordUpdateViewModel.PasswordUpdateListener {
                override fun onSuccess() {
                    showToast("更改密码成功")
                    finish()
                }

                override fun onStart() {
                    UiUtils.showWaitingDialog(this@PasswordUpdateActivity)
                }

                override fun onComplete() {
                    UiUtils.dismissProgressDialog()
                }

                override fun onError() {
                    showToast("更改密码失败")
                }
            }
        }
        binding.confirmBt.setOnClickListener { handleSubmit() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeItemSelected(item)
    }

    /**
     * Checks run in order and the first failure shows its toast. isBlank treats a whitespace-only
     * field as empty. The new password must be 6 to 30 characters, so "abc12" (5) is too short and
     * 30 characters is accepted. The old password has no length check.
     */
    private fun handleSubmit() {
        val oldPassword = binding.oldPasswordEt.text.toString()
        val newPassword = binding.newPasswordEt.text.toString()
        val confirmNewPassword = binding.confirmNewPasswordEt.text.toString()
        if (oldPassword.isBlank()) {
            showToast("请输入原始密码")
        } else if (newPassword.isBlank()) {
            showToast("请输入新密码")
        } else if (newPassword.length < 6) {
            showToast("新密码太短")
        } else if (newPassword.length > 30) {
            showToast("新密码太长")
        } else if (newPassword != confirmNewPassword) {
            showToast("请重新验证新密码")
        } else {
            viewModel.changePassword(oldPassword, newPassword)
        }
    }

    /**
     * Injection fills viewModel, so it has to run before onCreate uses it.
     */
    override fun initViews() {
        buildComponent().inject(this)
    }
}
