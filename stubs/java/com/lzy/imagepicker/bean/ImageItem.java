// Stand-in for lzy ImagePicker's ImageItem: one picked image, passed between screens in Intents.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** The image file's path on the device. */
    public String path;
}
