/*
 * Shows a user's profile header and two four-column grids, one for photos and one for videos,
 * filled from the user info held in the shared ShareViewModel. initView creates the view models,
 * and onViewCreated then subscribes to them. Upload and delete results from GalleryViewModel are
 * applied directly to the item lists of the two adapters. Tapping an add cell requests permissions
 * and then starts a picker whose result returns through onActivityResult to the view model.
 * Tapping delete asks for confirmation before the view model deletes the item.
 */
package com.global.zawa.mine.gallery

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import app.base.core.navigateSafely
import app.base.core.navigateSafelyWithArgs
import app.lifecycle.ErrorToastHandler
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils
import app.databinding2.GalleryBinding
import app.dialog.CommonDialog
import app.gallery.adapter.DummyClickListener
import app.gallery.adapter.GalleryAdapter
import app.gallery.adapter.GalleryViewModelFactory
import app.gallery.adapter.ImageGalleryAdapter
import app.gallery.adapter.NoOpClickListener
import app.gallery.adapter.SpacingDecoration
import app.gallery.adapter.VideoGalleryAdapter
import app.image.FrescoImageUtils
import permission.dialog.PermissionRequestKt
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.repository.user.data.Videos
import com.global.zawa.BR
import com.global.zawa.R

class GalleryFragment : BaseDataBindingFragment<GalleryBinding>() {

    /**
     * The adapters belong to the fragment rather than to its view, so they survive view recreation
     * and are attached to the RecyclerViews again in each setup call.
     */
    private val photoGalleryAdapter by lazy { ImageGalleryAdapter() }
    private val videoGalleryAdapter by lazy { VideoGalleryAdapter() }

    /**
     * These are assigned in initView, and afterBindingCreated, onViewCreated and onDestroyView all
     * read them, so each of those calls depends on initView having already run.
     */
    lateinit var myGalleryViewModel: GalleryViewModel
    lateinit var shareViewModel: ShareViewModel
    lateinit var baseViewModel: EventViewModel

    /**
     * An instance is bound to the layout as BR.listener; the toolbar's navigation click also goes
     * through it.
     */
    inner class NavigationHandler {
        fun onBackClick() {
            requireActivity().onBackPressed()
        }

        fun onHelpClick() {
            this@GalleryFragment.navigateSafely(
                R.id.action_galleryFragment_to_headTipFragment
            )
        }

    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.fragment_my_gallery).apply {
            addExtraBinding(BR.listener, NavigationHandler())
        }
    }

    override fun afterBindingCreated() {
        super.afterBindingCreated()
        // This is paired with onDestroyView, which sets the flag back to true. It stays false
        // while this view exists.
        baseViewModel.refreshState.value = false
    }

    override fun initView() {

        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        // The factory receives the user info current at this moment, which may be null; later
        // emissions do not reach the view model through this path.
        myGalleryViewModel = createViewModel(
            GalleryViewModelFactory(shareViewModel.userInfoLiveData.value),
            GalleryViewModel::class.java
        )

        baseViewModel = getActivityViewModel(EventViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every non-null emission while the view exists, so the header and both grids
        // are rebuilt each time the user info changes.
        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            binding.apply {
                toolbar.navigationIcon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.home_back_icon)
                toolbar.setNavigationOnClickListener {
                    // listener is the NavigationHandler registered in getBindingConfig; the safe
                    // call skips the click if no listener is bound.
                    listener?.onBackClick()
                }
                tvName.text = it.nickname
                tvAge.visibility = View.VISIBLE
                tvAge.text = it.age.toString()
                // A gender of 1 selects the male background; any other value, including 0, selects
                // the female one.
                tvAge.setBackgroundResource(if (it.gender == 1) R.drawable.male_shape else R.drawable.female_shape)
                tvUid.visibility = View.VISIBLE
                tvUid.text = "UID:" + it.userId
                tvContent.text = it.bio

                // four cells per row, each 85:105 (width:height)
                val context = AppContextHolder.getContext()
                // For example, on a 1080 px screen where 35 dp is 105 px, the width is (1080 -
                // 105) / 4 = 243 after integer division.
                val gridWidth =
                    (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 35f)) / 4
                // Multiplying before dividing keeps integer precision: 243 * 105 / 85 = 25515 / 85
                // = 300.
                val gridHeight = gridWidth * 105 / 85

                // setup grid
                setupPhotoGrid(it.imageUrls, gridWidth, gridHeight)
                // setup video grid
                setupVideoGrid(it.videos, gridWidth, gridHeight)

                FrescoImageUtils.setUriImage(avatarImage, it.profilePhoto)

            }
        })

        // Non-null loading flags are forwarded to the activity-scoped EventViewModel.
        myGalleryViewModel.loadingState.observeInFragment(this, Observer {
            if (it != null) {
                baseViewModel.loadingState.value = it
            }
        })

        // The uploaded item is appended at the end of the list. Because the observer adds to the
        // same list the adapter draws from, no copy is made.
        myGalleryViewModel.photoUploadResult.observeInFragment(this, Observer {
            if (it != null) {
                photoGalleryAdapter.apply {
                    items.add(it)
                    // the add cell goes away at 8 items: the whole grid is redrawn
                    notifyDataSetChanged()
                }
            }
        })

        // Positions outside the current list, such as one left over after the list shrank, are
        // ignored rather than throwing from removeAt.
        myGalleryViewModel.deletedPhotoPosition.observeInFragment(this, Observer {

            photoGalleryAdapter.apply {
                if (it in 0 until items.size) {
                    items.removeAt(it)
                    notifyDataSetChanged()
                }
            }
        })

        myGalleryViewModel.videoUploadResult.observeInFragment(this, Observer {
            if (it != null) {
                videoGalleryAdapter.apply {
                    items.add(it)
                    // the add cell goes away at 8 items: the whole grid is redrawn
                    notifyDataSetChanged()
                }
            }
        })

        myGalleryViewModel.deletedVideoPosition.observeInFragment(this, Observer {
            videoGalleryAdapter.apply {
                if (it in 0 until items.size) {
                    items.removeAt(it)
                    notifyDataSetChanged()
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All picker results are forwarded to the view model, which receives the request code and
        // decides how to handle it.
        myGalleryViewModel.handlePickResult(this, requestCode, resultCode, data)
    }

    private fun setupPhotoGrid(list: MutableList<String>?, width: Int, height: Int) {
        val rv = binding.photoList
        // Setup runs on every user info emission, so this check keeps spacing decorations from
        // piling up on the same RecyclerView.
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(SpacingDecoration(4, 5f))
        photoGalleryAdapter.apply {
            setItemSize(width, height)
            // A null list leaves the adapter's existing items in place.
            if (list != null) {
                setItems(list)
            }
            // Each setup call replaces the previous listener instead of adding another one.
            setOnGalleryClickListener(object : GalleryAdapter.OnGalleryClickListener<String> {
                override fun onAddClick() {
                    // Only onGranted is overridden, so the picker opens only after every requested
                    // photo permission is granted; a denial is left to ErrorToastHandler.
                    PermissionRequestKt.requestPermissions(
                        this@GalleryFragment,
                        myGalleryViewModel.photoPermissions,
                        object : ErrorToastHandler() {
                            override fun onGranted() {
                                myGalleryViewModel.pickAvatar(this@GalleryFragment)
                            }
                        })
                }

                override fun onItemClick(item: String, position: Int) {
                    this@GalleryFragment.navigateSafelyWithArgs(
                        R.id.action_galleryFragment_to_previewFragment,
                        Bundle().apply {
                            // The preview receives a copy of all current photo URLs plus the index
                            // of the tapped cell.
                            putStringArrayList("list", ArrayList<String>().apply {
                                addAll(photoGalleryAdapter.items)
                            })
                            putInt("index", position)
                        })
                }

                override fun onDeleteClick(item: String, position: Int) {
                    CommonDialog.CommonBuilder().apply {
                        setTitle(getString(R.string.pic_del_hint))
                        setButtonColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.colorPrimary
                            )
                        )
                        setConfirm(getString(R.string.sure), View.OnClickListener {
                            // Nothing is removed here; the cell disappears only when the view
                            // model emits deletedPhotoPosition.
                            myGalleryViewModel.deletePhoto(item, position)
                        })
                        setCancel(getString(R.string.cancel), NoOpClickListener.INSTANCE)
                    }.build(requireContext()).apply { show() }
                }

            })
        }

        rv.adapter = photoGalleryAdapter
    }

    private fun setupVideoGrid(list: MutableList<Videos>?, width: Int, height: Int) {
        val rv = binding.videoList
        // This uses the same four-column, 5f spacing as the photo grid, added only once per
        // RecyclerView.
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(SpacingDecoration(4, 5f))

        videoGalleryAdapter.apply {
            setItemSize(width, height)
            if (list != null) {
                setItems(list)
            }
            setOnGalleryClickListener(object : GalleryAdapter.OnGalleryClickListener<Videos> {
                override fun onAddClick() {
                    PermissionRequestKt.requestPermissions(
                        this@GalleryFragment,
                        myGalleryViewModel.videoPermissions,
                        object : ErrorToastHandler() {
                            override fun onGranted() {
                                myGalleryViewModel.pickVideo(this@GalleryFragment)
                            }
                        })
                }

                override fun onItemClick(item: Videos, position: Int) {
                    this@GalleryFragment.navigateSafelyWithArgs(
                        R.id.action_galleryFragment_to_videoPreviewFragment,
                        Bundle().apply {
                            // Only the tapped video's URL is passed; the list and position are
                            // not.
                            putString("url", item.videoUrl)
                        }
                    )
                }

                override fun onDeleteClick(item: Videos, position: Int) {
                    CommonDialog.CommonBuilder().apply {
                        setTitle(getString(R.string.pic_del_hint))
                        setButtonColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.colorPrimary
                            )
                        )
                        setConfirm(getString(R.string.sure), View.OnClickListener {
                            // As with photos, the adapter is updated only when
                            // deletedVideoPosition is emitted.
                            myGalleryViewModel.deleteVideo(item, position)
                        })
                        setCancel(getString(R.string.cancel), DummyClickListener.INSTANCE)
                    }.build(requireContext()).apply { show() }
                }

            })
        }

        rv.adapter = videoGalleryAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This restores the activity-level refresh flag that afterBindingCreated cleared.
        baseViewModel.refreshState.value = true
    }
}
