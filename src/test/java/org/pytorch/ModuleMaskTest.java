package org.pytorch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.pytorch.torchvision.TensorImageUtils;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleMaskTest {

    @Test
    public void maskIsHighOnTheSubjectAndLowOnTheBackground() throws Exception {
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(200, 200, 200));
        for (int y = 10; y < 30; y++) {
            for (int x = 15; x < 25; x++) {
                image.setPixel(x, y, Color.rgb(150, 40, 30));
            }
        }
        File model = File.createTempFile("model", ".ptl");
        Files.write(model.toPath(), new byte[]{1});

        Module module = LiteModuleLoader.load(model.getPath());
        Tensor input = TensorImageUtils.bitmapToFloat32Tensor(image,
                TensorImageUtils.TORCHVISION_NORM_MEAN_RGB, TensorImageUtils.TORCHVISION_NORM_STD_RGB);
        Tensor output = module.forward(IValue.from(input)).toTensor();

        assertArrayEquals(new long[]{1, 1, 40, 40}, output.shape());
        float[] mask = output.getDataAsFloatArray();
        assertTrue(mask[20 * 40 + 20] > 1f);
        assertTrue(mask[2 * 40 + 2] < 0.01f);
    }
}
