/*
 * Fragment counterpart of the data-binding activity base: onCreate calls initView, then
 * onCreateView inflates the layout from the subclass's BindingConfig, sets the fragment as
 * lifecycle owner, binds the view model and extra variables, calls afterBindingCreated and returns
 * the root. View models can be fetched scoped to the fragment, host activity or application, or
 * created with a factory.
 */
package com.global.baselib.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.core.BaseApplication
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.base.BaseFragment

/**
 *  DataBinding和ViewModel绑定的基类Fragment
 */
@Suppress("UNUSED")
abstract class BaseDataBindingFragment<T : ViewDataBinding> : BaseFragment() {

    /**
     * Reassigned on every onCreateView; reading it before the first call throws because it is
     * lateinit.
     */
    lateinit var binding: T
        private set

    private val fragmentProvider by lazy {
        ViewModelProvider(this)
    }

    private val parentFragmentProvider by lazy {
        ViewModelProvider(parentFragment as ViewModelStoreOwner)
    }

    private val activityProvider by lazy {
        ViewModelProvider(requireActivity())
    }

    private val applicationProvider by lazy {
        // Needs an attached activity and a BaseApplication, otherwise requireActivity or the cast
        // throws.
        val app = requireActivity().application as BaseApplication
        ViewModelProvider(
            app,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )
    }

    fun <VM : ViewModel> createActivityViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: Class<VM>
    ): VM {
        // Stored in the host activity's store, so the activity and sibling fragments share the
        // result; the factory applies only on first creation.
        return ViewModelProvider(requireActivity(), factory).get(modelClass)
    }

    /**
     * 	获取ActivityShareViewModel
     */
    fun <VM : ViewModel> getActivityViewModel(modelClass: Class<VM>): VM {
        return activityProvider.get(modelClass)
    }

    /**
     * 获取ApplicationViewModel
     */
    fun <VM : ViewModel> getApplicationViewModel(modelClass: Class<VM>): VM {
        return applicationProvider.get(modelClass)
    }

    fun <VM : ViewModel> createViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: Class<VM>
    ): VM {
        return ViewModelProvider(this, factory).get(modelClass)
    }

    /**
     * 	获取ShareViewModel
     */
    fun <VM : ViewModel> getFragmentViewModel(modelClass: Class<VM>): VM {
        return fragmentProvider.get(modelClass)
    }

    protected abstract fun getBindingConfig(): BindingConfig

    /**
     * Empty defaults for the BaseFragment visibility hooks, left for subclasses to override.
     */
    override fun onFirstLoad() {

    }

    override fun onVisible() {

    }

    override fun onRevisible() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so binding is not yet assigned here.
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val config = getBindingConfig()

        val layoutId = config.getLayoutId()

        // attachToParent is false because the returned root is attached by the fragment manager.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        binding.lifecycleOwner = this

        if (config.getViewModel() != null) {
            binding.setVariable(config.getVariableId(), config.getViewModel())
        }

        config.getExtraBindings().apply {
            for (i in 0 until this.size()) {
                binding.setVariable(this.keyAt(i), this.valueAt(i))
            }
        }

        // Hook called once the binding and all its variables are set, before the view is returned.
        afterBindingCreated()

        return binding.root
    }

    open fun afterBindingCreated() {
    }




    protected abstract fun initView()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
