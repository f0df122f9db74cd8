// Stand-in for org.devio.takephoto.permission.InvokeListener of the TakePhoto library.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

/**
 * Asked by the permission proxy before each TakePhoto call; WAIT holds the call back.
 */
public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
