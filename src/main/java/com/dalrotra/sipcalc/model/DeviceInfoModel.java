package com.dalrotra.sipcalc.model;

/**
 * Response of device_info: status "1" means the device was added.
 */
public class DeviceInfoModel {

    String status, message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
