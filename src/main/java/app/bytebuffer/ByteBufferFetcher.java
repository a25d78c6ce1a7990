/*
 * Glide DataRewinder wiring: the nested Factory builds one rewinder per ByteBuffer model and
 * reports ByteBuffer as its data class.
 */
package app.bytebuffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

/** Rewinds a {@link ByteBuffer} to its start before handing it out. */
public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
	private final ByteBuffer buffer;

	public static class Factory implements DataRewinder.Factory<ByteBuffer> {

		@NonNull
		@Override
		public DataRewinder<ByteBuffer> build(ByteBuffer model) {
			return new ByteBufferFetcher(model);
		}


		@NonNull
		@Override
		public Class<ByteBuffer> getDataClass() {
			return ByteBuffer.class;
		}
	}

	public ByteBufferFetcher(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	@Override
	public void cleanup() {
    // Do nothing.
  }


	@NonNull
	@Override
	public ByteBuffer rewindAndGet() {
		// Only the position is reset; the limit stays as it was, and the same buffer object is
		// returned.
		buffer.position(0);
		return buffer;
	}
}
