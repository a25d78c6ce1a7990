/*
 * Glide ResourceDecoder that turns a File into a resource holding the same File, ignoring the
 * requested size and options.
 */
package app.file.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {


	@Override
	public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) {
		return new FileDataFetcher(model);
	}

	@Override
	public boolean handles(@NonNull File model, @NonNull Options options) {
		// Accepts every File, whatever the options.
		return true;
	}
}
