// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry serves.
// Only the guideline setting the callers pass is kept; there is no crop view.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
