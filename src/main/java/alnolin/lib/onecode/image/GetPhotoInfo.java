/*
 * Holds the three labels of the photo-choice dialog; it is Serializable so it can travel as an
 * intent extra.
 */
package alnolin.lib.onecode.image;

import java.io.Serializable;

/**
 * The texts of SystemSelectImage's choice.
 */
public class GetPhotoInfo implements Serializable {
    public String takePhotoStr = "Take photo";
    public String selectPhotoStr = "Select photo";
    public String cancelStr = "Cancel";

    public static GetPhotoInfo getDefualtInfo() {
        return new GetPhotoInfo();
    }
}
