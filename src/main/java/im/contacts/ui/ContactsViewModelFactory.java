package im.contacts.ui;

import androidx.lifecycle.Lifecycle;

import com.global.nimlib.contacts.IMContactsProvider;
import com.global.nimlib.contacts.IMContactsViewModel;

import f.o.a0;
import f.o.c0;
import f.o.t;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsViewModelFactory extends c0.d {
	public Lifecycle lifecycle;

	public final t<Integer> unReadMsgCount;

	
	@Override
	public <T extends a0> T a(Class<T> modelClass){
		return (T)(new IMContactsViewModel(new IMContactsProvider(this.lifecycle), this.unReadMsgCount));
	}

	public ContactsViewModelFactory(Lifecycle lifecycle, t<Integer> unReadMsgCount) {
		super();
		Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
		Intrinsics.checkNotNullParameter(unReadMsgCount, "unReadMsgCount");
		this.lifecycle = lifecycle;
		this.unReadMsgCount = unReadMsgCount;
	}
}
