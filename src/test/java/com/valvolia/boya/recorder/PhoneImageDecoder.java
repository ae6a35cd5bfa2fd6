package com.valvolia.boya.recorder;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNativeImageDecoder;

/**
 * The phone decodes an image file as it decodes an image stream. Robolectric's image decoder has
 * no form for the file descriptor that Android 15 hands it (MediaStore.Images.Media.insertImage
 * goes that way), so this reads the descriptor as a stream.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, shadowPicker = PhoneImageDecoder.Picker.class)
public class PhoneImageDecoder extends ShadowImageDecoder {

    @Implementation(minSdk = 35)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source source) throws IOException {
        return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
    }

    /** Under native graphics (screenshots) Robolectric's native decoder decodes as the phone does. */
    public static class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(PhoneImageDecoder.class, ShadowNativeImageDecoder.class);
        }
    }
}
