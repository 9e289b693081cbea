/*
 * Receives authentication outcomes across a Binder boundary. The stub is the receiving end: it
 * unpacks incoming transactions and passes them to onAuthResult or onAuthError, which a subclass
 * implements. An instance is handed to ServiceBroker.register, which sends its binder to the
 * remote side so that side can call back.
 */
package ipc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.coloros.ocs.base.common.CapabilityInfo;

public interface AuthenticationListener extends IInterface {

         void onAuthResult(CapabilityInfo capabilityInfo) throws RemoteException;

         void onAuthError(int errorCode) throws RemoteException;

        abstract class AuthenticationListenerStub extends Binder implements AuthenticationListener {
            public AuthenticationListenerStub() {
                // Registering itself under the descriptor lets queryLocalInterface return this
                // object directly to callers in the same process.
                this.attachInterface(this, "com.coloros.ocs.base.IAuthenticationListener");
            }

            @Override
            public IBinder asBinder() {
                return this;
            }

            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
                switch (code) {
                    case 1: {
                        data.enforceInterface("com.coloros.ocs.base.IAuthenticationListener");
                        CapabilityInfo capabilityInfo;
                        // A leading int acts as a presence flag: nonzero means a CapabilityInfo
                        // follows in the parcel, and zero means the result is null.
                        if (0 != data.readInt()) {
                             capabilityInfo = CapabilityInfo.CREATOR.createFromParcel(data);
                        } else {
                             capabilityInfo = null;
                        }

                        this.onAuthResult(capabilityInfo);
                        reply.writeNoException();
                        return true;
                    }
                    case 2: {
                        data.enforceInterface("com.coloros.ocs.base.IAuthenticationListener");
                        int errorCode = data.readInt();
                        this.onAuthError(errorCode);
                        reply.writeNoException();
                        return true;
                    }
                    // Answers with the descriptor string only, without checking an interface
                    // token.
                    case 1598968902: {
                        reply.writeString("com.coloros.ocs.base.IAuthenticationListener");
                        return true;
                    }
                    default:
                        return super.onTransact(code, data, reply, flag);
                }
            }

        }
}
