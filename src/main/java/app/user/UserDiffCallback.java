package app.user;

import com.global.repository.user.data.UserInfo;

import f.v.a.h_2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class UserDiffCallback extends h_2.f_2<UserInfo> {
    @Override
    public boolean a(@NotNull UserInfo oldItem, @NotNull UserInfo newItem) {
        boolean same;
        if (Objects.equals(oldItem, newItem)) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public boolean b(@NotNull UserInfo oldItem, @NotNull UserInfo newItem) {
        boolean same;
        if (Objects.equals(oldItem.getUserId(), newItem.getUserId())) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }
}
