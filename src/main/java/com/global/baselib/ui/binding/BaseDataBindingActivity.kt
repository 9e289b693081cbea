/*
 * Abstract activity base that inflates its layout with DataBinding from a subclass-supplied
 * BindingConfig, binds the config's view model and extra variables, then maps flags from an
 * optional EventViewModel onto common screen reactions. onCreate fixes the order:
 * initBeforeBinding, config, binding, lifecycle owner, variables, then observers.
 */
package com.global.baselib.ui.binding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.core.BaseApplication
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import com.global.baselib.ui.BaseActivity
import app.core.ScreenUtils
import app.core.WindowUtils

abstract class BaseDataBindingActivity<T : ViewDataBinding> : BaseActivity() {

    /**
     *  DataBinding
     */
    private lateinit var binding: T

    /**
     *  状态栏高度
     */
    private val statusBarHeight by lazy {
        ScreenUtils.getStatusBarHeight(this)
    }

    /**
     * Lazy, and it reads this activity's store, so fragments asking their host activity for the
     * same class get the same instance.
     */
    private val activityProvider by lazy {
        ViewModelProvider(this)
    }

    private val applicationProvider by lazy {
        // Throws ClassCastException unless the application is a BaseApplication; models stored
        // here outlive individual activities.
        val app = application as BaseApplication
        ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
    }

    /**
     *  继承这个Activity的子类必须创建一个公共的BaseViewModel
     *  用来管理公共事件，例如加载框的状态和刷新状态，以及等状态
     */
    private val baseViewModel by lazy {
        // Created on first access in observeViewModel; a null result turns every observer there
        // into a no-op.
        createBaseViewModel()
    }

    /**
     * 获取ApplicationViewModel
     */
    fun <VM : ViewModel> getApplicationViewModel(modelClass: Class<VM>): VM {
        return applicationProvider.get(modelClass)
    }

    /**
     *  获取ViewBinding
     */
    open fun getBinding(): T {
        return binding
    }

    fun <VM : ViewModel> createViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: Class<VM>
    ): VM {
        // The factory is only used the first time a class is requested from this activity's store;
        // later calls return that stored instance.
        return ViewModelProvider(this, factory).get(modelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 在创建之前初始化一些东西
        initBeforeBinding()

        val config = getBindingConfig()

        // 初始化VIewBinding
        setBinding(DataBindingUtil.setContentView(this, config.getLayoutId()))

        getBinding().lifecycleOwner = this

        // 把ViewModel和布局绑定
        if (config.getViewModel() != null) {
            getBinding().setVariable(config.getVariableId(), config.getViewModel())
        }

        // 给布局绑定其他变量
        config.getExtraBindings().apply {
            // Each key is used as a binding variable id with its paired value, set in index order.
            for (i in 0 until this.size()) {
                getBinding().setVariable(this.keyAt(i), this.valueAt(i))
            }
        }

        observeViewModel()
    }

    /**
     * 	获取ActivityShareViewModel
     */
    fun <VM : ViewModel> getActivityViewModel(modelClass: Class<VM>): VM {
        return activityProvider.get(modelClass)
    }

    /**
     * Runs once at the end of onCreate, after the binding exists; an override that skips super
     * drops all five observers. Error, empty and finish react only to true, while loading and
     * refresh react to both values.
     */
    protected open fun observeViewModel() {
        baseViewModel?.loadingState?.observeInActivity(this) {
            if (it) showLoading() else dismissLoading()
        }
        baseViewModel?.errorState?.observeInActivity(this) {
            if (it) {
                finish()
            }
        }
        baseViewModel?.refreshState?.observeInActivity(this) {
            setStatusBarDark(it)
        }
        baseViewModel?.emptyState?.observeInActivity(this) {
            if (it) {
                WindowUtils.setWindowFlags(
                    this,
                    0
                )
            }
        }
        baseViewModel?.finishState?.observeInActivity(this){
            if (it) {
                hideKeyboard()
            }
        }
    }

    /**
     *  在绑定布局之前初始化一些参数
     */
    protected abstract fun initBeforeBinding()

    /**
     *  获取BindingConfig参数
     */
    protected abstract fun getBindingConfig(): BindingConfig

    /**
     *  初始化BaseViewModel
     */
    protected abstract fun createBaseViewModel(): EventViewModel?

    protected open fun setBinding(binding: T) {
        this.binding = binding
    }



}
