/*
 * Lets DiffUtil match users by id, then compares matched users with UserInfo.equals to decide
 * whether a row needs rebinding.
 */
package app.user;

import com.global.repository.user.data.UserInfo;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class UserDiffCallback extends DiffUtil.ItemCallback<UserInfo> {
    @Override
    public boolean areContentsTheSame(@NotNull UserInfo oldItem, @NotNull UserInfo newItem) {
        boolean same;
        if (Objects.equals(oldItem, newItem)) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public boolean areItemsTheSame(@NotNull UserInfo oldItem, @NotNull UserInfo newItem) {
        boolean same;
        // Two users whose ids are both null count as the same item, because Objects.equals treats
        // two nulls as equal.
        if (Objects.equals(oldItem.getUserId(), newItem.getUserId())) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }
}
