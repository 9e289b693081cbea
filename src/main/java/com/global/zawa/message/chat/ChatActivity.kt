package com.global.zawa.message.chat

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import app.databinding2.AbstractEmptyViewBinding
import com.global.baselib.ui.binding.BaseDataBindingActivity
import com.global.zawa.R

/**
 * Host of the chat screen: the chat_navigation graph, whose start destination (ChatFragment) gets this activity's
 * intent extras (key_bundle = the peer's UserInfo) as its arguments.
 */
class ChatActivity : BaseDataBindingActivity<AbstractEmptyViewBinding>() {

    private lateinit var baseViewModel: EventViewModel

    override fun initBeforeBinding() {
        // createBaseViewModel returns this lateinit field, which throws if read before it is set
        // here.
        baseViewModel = getActivityViewModel(EventViewModel::class.java)
    }

    override fun getBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_chat)

    override fun createBaseViewModel(): EventViewModel = baseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = supportFragmentManager.findFragmentById(R.id.chat_nav_fragment) as NavHostFragment
        // The graph is set in code rather than in the layout so the intent extras become the start
        // destination's arguments.
        host.navController.setGraph(R.xml.chat_navigation, intent.extras)
    }
}
