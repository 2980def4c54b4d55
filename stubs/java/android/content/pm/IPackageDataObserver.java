/*
 * Stand-in: compile-time copy of the hidden framework interface android.content.pm.IPackageDataObserver,
 * which the SDK's android.jar leaves out. AppManagerImpl passes it to PackageManager.freeStorageAndNotify
 * by reflection; on a device (and under Robolectric) the framework's own class is the one loaded.
 */
package android.content.pm;

public interface IPackageDataObserver extends android.os.IInterface {
    void onRemoveCompleted(String packageName, boolean succeeded) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IPackageDataObserver {
        public Stub() {
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
