/*
 * Builds an IMContactsViewModel from a new IMContactsProvider bound to the stored lifecycle and
 * from the shared unread-count LiveData, whatever class is requested.
 */
package im.contacts.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.nimlib.contacts.IMContactsProvider;
import com.global.nimlib.contacts.IMContactsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
	public Lifecycle lifecycle;

	public final MutableLiveData<Integer> unReadMsgCount;

	
	@Override
	public <T extends ViewModel> T create(Class<T> modelClass){
		// modelClass is ignored, so only IMContactsViewModel or one of its supertypes should be
		// requested; any other type fails the unchecked cast at the caller.
		return (T)(new IMContactsViewModel(new IMContactsProvider(this.lifecycle), this.unReadMsgCount));
	}

	public ContactsViewModelFactory(Lifecycle lifecycle, MutableLiveData<Integer> unReadMsgCount) {
		super();
		Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
		Intrinsics.checkNotNullParameter(unReadMsgCount, "unReadMsgCount");
		this.lifecycle = lifecycle;
		this.unReadMsgCount = unReadMsgCount;
	}
}
