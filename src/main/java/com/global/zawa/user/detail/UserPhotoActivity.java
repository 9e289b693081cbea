/*
 * Full-screen photo viewer. onCreate binds activity_user_photo, gives the layout a close handler
 * and attaches a UserPagerAdapter to the ViewPager2. showPhotos then loads the "list" extra into
 * the adapter and jumps to the "index" extra. The adapter must be attached before showPhotos runs,
 * because showPhotos throws when pagerAdapter is null.
 */
package com.global.zawa.user.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding2.AbstractUserPhotoBinding;

import com.global.zawa.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UserPhotoActivity extends DetailBaseActivity {

    /**
     * Created in onCreate; showPhotos reads it and throws if it is still null.
     */
    public UserPagerAdapter pagerAdapter;
    public AbstractUserPhotoBinding binding;

    /**
     * Inner class, so close finishes the enclosing activity; the layout receives it through
     * setPhotoData.
     */
    public final class PhotoCloseHandler {
        public PhotoCloseHandler() {
        }

        public final void close() {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding pageBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_photo);
        Intrinsics.checkNotNullExpressionValue(pageBinding, "DataBindingUtil.setConte…yout.activity_user_photo)");
        AbstractUserPhotoBinding binding = (AbstractUserPhotoBinding) pageBinding;
        this.binding = binding;
        if (binding != null) {
            // With a lifecycle owner set, LiveData used in the layout updates the views while the
            // activity is active.
            binding.setLifecycleOwner(this);

            AbstractUserPhotoBinding abstractUserPhotoBinding = this.binding;
            if (abstractUserPhotoBinding != null) {
                abstractUserPhotoBinding.setPhotoData(new UserPhotoActivity.PhotoCloseHandler());
                this.pagerAdapter = new UserPagerAdapter();
                AbstractUserPhotoBinding abstractUserPhotoBinding2 = this.binding;
                if (abstractUserPhotoBinding2 != null) {
                    ViewPager2 viewPager2 = abstractUserPhotoBinding2.viewPager;
                    Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.viewPager");
                    UserPagerAdapter pagerAdapter2 = this.pagerAdapter;
                    if (pagerAdapter2 != null) {
                        viewPager2.setAdapter(pagerAdapter2);
                        // Called only after setAdapter, so the items go into the adapter that the
                        // pager displays.
                        showPhotos();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                    throw null;
                }
            }
        }
        // Reached only when the binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * A missing list leaves the pager empty and returns quietly. A missing index defaults to 0.
     * Example: a list of 3 URLs with index 2 fills three pages and opens on the third.
     */
    public final void showPhotos() {
        ArrayList<String> arrayList;
        Integer num;
        Intent intent = getIntent();
        if (intent != null) {
            arrayList = intent.getStringArrayListExtra("list");
        } else {
            arrayList = null;
        }
        Intent intent2 = getIntent();
        if (intent2 != null) {
            num = Integer.valueOf(intent2.getIntExtra("index", 0));
        } else {
            num = null;
        }
        if (arrayList != null) {
            UserPagerAdapter pagerAdapter2 = this.pagerAdapter;
            if (pagerAdapter2 != null) {
                // The items are tagged "photo" for the adapter.
                pagerAdapter2.setItems(arrayList, "photo");
                UserPagerAdapter pagerAdapter3 = this.pagerAdapter;
                if (pagerAdapter3 != null) {
                    // The refresh comes before setCurrentItem, so the target page exists when the
                    // pager jumps to it.
                    pagerAdapter3.notifyDataSetChanged();
                    if (num != null) {
                        // An index of 0 or below leaves the pager on the first page. A positive
                        // index jumps there with smoothScroll false, so there is no animation.
                        if (num.intValue() > 0) {
                            AbstractUserPhotoBinding abstractUserPhotoBinding = this.binding;
                            if (abstractUserPhotoBinding != null) {
                                abstractUserPhotoBinding.viewPager.setCurrentItem(num.intValue(), false);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                    }
                    return;
                }
            }
            // Reached when the list is present but the adapter is null.
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
    }
}
