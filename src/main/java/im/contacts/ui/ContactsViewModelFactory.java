package im.contacts.ui;

import androidx.lifecycle.Lifecycle;

import com.global.nimlib.contacts.IMContactsProvider;
import com.global.nimlib.contacts.IMContactsViewModel;

import f.o.a0;
import f.o.c0;
import f.o.t;

import j.x.c.s;

public final class ContactsViewModelFactory extends c0.d {
	public Lifecycle lifecycle;

	public final t<Integer> unReadMsgCount;

	
	@Override
	public <T extends a0> T a(Class<T> modelClass){
		return (T)(new IMContactsViewModel(new IMContactsProvider(this.lifecycle), this.unReadMsgCount));
	}

	public ContactsViewModelFactory(Lifecycle lifecycle, t<Integer> unReadMsgCount) {
		super();
		s.e(lifecycle, "lifecycle");
		s.e(unReadMsgCount, "unReadMsgCount");
		this.lifecycle = lifecycle;
		this.unReadMsgCount = unReadMsgCount;
	}
}
