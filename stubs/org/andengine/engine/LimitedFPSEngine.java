// Stand-in for AndEngine's LimitedFPSEngine: an Engine; the stand-in's loop has its own fixed step.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
	}
}
