/*
 * Client-side Binder plumbing for a remote broker that registers a client against a service
 * package and hands out service binders. asInterface returns the local object when the binder
 * lives in the same process. Otherwise it wraps the binder in ServiceBrokerProxy, whose methods
 * write their arguments into a Parcel, send them under a fixed transaction code and read back the
 * reply. A process-wide sDefaultImpl, shared by all proxies, takes over a call when the remote
 * side reports the transaction as not handled.
 */
package ipc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for com.coloros.ocs.base.IServiceBroker.
 */
public interface ServiceBroker extends IInterface {
    void register(String clientPackage, String servicePackage, AuthenticationListener callback)
            throws RemoteException;

    IBinder getService(String packageName, String serviceName) throws RemoteException;

    abstract class ServiceBrokerStub extends Binder implements ServiceBroker {

        /**
         * Returns null for a null binder. A local object is used only if it really implements
         * ServiceBroker; otherwise a new proxy is made on each call.
         */
        public static ServiceBroker asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface queryInterface = binder.queryLocalInterface("com.coloros.ocs.base.IServiceBroker");
                return (ServiceBroker)(queryInterface != null && queryInterface instanceof ServiceBroker ? (ServiceBroker)queryInterface : new ServiceBroker.ServiceBrokerStub.ServiceBrokerProxy(binder));
            }
        }

        public static ServiceBroker getDefaultImpl() {
            return ServiceBroker.ServiceBrokerStub.ServiceBrokerProxy.sDefaultImpl;
        }

        public static class ServiceBrokerProxy implements ServiceBroker {
            public IBinder mRemote;
            /**
             * Static, so one fallback serves every proxy. While it is null, each reply is read and
             * any remote exception is rethrown.
             */
            public static ServiceBroker sDefaultImpl;

            public ServiceBrokerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void register(String clientPackage, String servicePackage, AuthenticationListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.coloros.ocs.base.IServiceBroker");
                    data.writeString(clientPackage);
                    data.writeString(servicePackage);
                    IBinder callbackBinder;
                    // The listener travels as its binder, so the remote side calls back through
                    // AuthenticationListenerStub.onTransact.
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    } else {
                        callbackBinder = null;
                    }

                    data.writeStrongBinder(callbackBinder);
                    boolean handled = this.mRemote.transact(1, data, reply, 0);
                    if (!handled && ServiceBroker.ServiceBrokerStub.getDefaultImpl() != null) {
                        ServiceBroker.ServiceBrokerStub.getDefaultImpl().register(clientPackage, servicePackage, callback);
                        return;
                    }

                    // Rethrows any exception the remote side wrote into the reply. The finally
                    // block recycles both parcels even on the early return above.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public IBinder getService(String packageName, String serviceName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder service;
                try {
                    data.writeInterfaceToken("com.coloros.ocs.base.IServiceBroker");
                    data.writeString(packageName);
                    data.writeString(serviceName);
                    boolean handled = this.mRemote.transact(2, data, reply, 0);
                    // The reply is read when the transaction was handled or when no fallback
                    // exists. The returned binder may be null if the remote side wrote none.
                    if (handled || ServiceBroker.ServiceBrokerStub.getDefaultImpl() == null) {
                        reply.readException();
                        service = reply.readStrongBinder();
                        return service;
                    }

                    service = ServiceBroker.ServiceBrokerStub.getDefaultImpl().getService(packageName, serviceName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return service;
            }
        }
    }
}
