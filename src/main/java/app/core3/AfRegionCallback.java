/*
 * Checks each camera capture result against the autofocus mode and the AF, AE and AWB metering
 * regions that the FocusMeteringController holds, and completes the controller's pending focus
 * future when all four match. The controller owns the regions and the completer; this callback
 * reads the regions, sets the completer and then clears it, so one pending future is completed at
 * most once.
 */
package app.core3;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import n0.FutureCompleter;

public final class AfRegionCallback implements CaptureResultListener {
    public final FocusMeteringController controller;
    public final int targetMode;

    public AfRegionCallback(FocusMeteringController controller, int targetMode) {
        this.controller = controller;
        this.targetMode = targetMode;
    }

    @Override // app.core3.CaptureResultListener
    public final boolean matchesAfState(TotalCaptureResult totalCaptureResult) {
        FocusMeteringController focusController = this.controller;
        // getClass only forces a NullPointerException when no controller was given, before any
        // result is read.
        focusController.getClass();
        Integer afMode = totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE);
        // The mode is read from the result, while the three region arrays come from the request
        // that produced it, and each is compared with the controller's current array through
        // regionsEqual.
        CaptureRequest request = totalCaptureResult.getRequest();
        MeteringRectangle[] afRegions = request.get(CaptureRequest.CONTROL_AF_REGIONS);
        MeteringRectangle[] aeRegions = request.get(CaptureRequest.CONTROL_AE_REGIONS);
        MeteringRectangle[] awbRegions = request.get(CaptureRequest.CONTROL_AWB_REGIONS);
        boolean matched;
        // Completes the pending request once the result carries the expected AF mode and regions.
        if (afMode.intValue() == this.targetMode && FocusMeteringController.regionsEqual(afRegions, focusController.afRegions) && FocusMeteringController.regionsEqual(aeRegions, focusController.aeRegions) && FocusMeteringController.regionsEqual(awbRegions, focusController.awbRegions)) {
            FutureCompleter completer = focusController.focusCompleter;
            if (completer != null) {
                completer.set(null);
                // Clearing the field means later matching results find null and do not set the
                // same completer again.
                focusController.focusCompleter = null;
            }
            matched = true;
        } else {
            matched = false;
        }
        return matched;
    }
}
