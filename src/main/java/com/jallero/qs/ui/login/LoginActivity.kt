/*
 * Login screen. start uses FLAG_ACTIVITY_NEW_TASK so it can be launched from a context that is not
 * an activity. onCreate sets the data-binding layout and gives it the view model. It then enables
 * push and asks for storage and phone-state permissions. onDestroy disposes the view model.
 */
package com.jallero.qs.ui.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jallero.qs.R
import com.jallero.qs.databinding.LoginActivityBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.PushManager

class LoginActivity : BaseActivity() {


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * The content view is set only on first access, which happens at setViewModel in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<LoginActivityBinding>(this, R.layout.activity_login)
    }

    /**
     * Must be assigned before onCreate calls setViewModel, or reading it throws.
     */
    lateinit var viewModel: LoginViewModel

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skipLoginCheck = true
        binding.setViewModel(viewModel)
        PushManager.enablePush(this)
        requestPermissions()
        showKickedDialog()
    }

    private fun showKickedDialog() {

    }

    private fun requestPermissions() {
        // RxPermissions emits a single true here only if every listed permission is granted. If
        // any one is denied, the toast is shown.
        RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe {
            if (!it) {
                Toast.makeText(this, R.string.tip_need_permission, Toast.LENGTH_LONG).show()
            }
        }

    }


    override fun onDestroy() {
        // The view model is disposed before the activity's own teardown in super.onDestroy.
        viewModel.dispose()
        super.onDestroy()
    }
}
