/*
 * Lays out sprites as a horizontal carousel that a drag slides and that, on release, snaps the
 * sprite nearest the focus slot into place. The owner forwards scene touches to onTouchEvent. The
 * ScrollDetector then calls onScroll on each drag step, which moves and rescales the row. On
 * release it calls onScrollFinished, which picks the focus and calls move to animate every sprite.
 * m_Focus is shared by onScrollFinished, move and getFocus.
 */
package com.brinolor.downhill.engine;

import com.brinolor.downhill.element.ASprite;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Menu_Scroll implements ScrollDetector.IScrollDetectorListener {	
	// ===========================================================
	// Fields
	// ===========================================================
	
	private int m_Focus = 0;
	/**
	 * Gap in pixels between neighbouring sprites; half of it also widens the focus band on each
	 * side.
	 */
	private int DELTA = 20;
	private float DURATION = 0.3f; 
	private ScrollDetector m_ScrollDetector = new ScrollDetector(this);
	private int RES_WIDTH, RES_HEIGHT, x_Start, x_Min, x_Max; 
	private int[] x_Center;
	private Sprite[] m_Sprites;
	private Sound sound;

	// ===========================================================
	// Constructors
	// ===========================================================
	
	public Menu_Scroll(SimpleBaseGameActivity p_Activity, Sound sound, float CenterX, ASprite[] p_Sprites) {
		this.sound = sound;
		sound.setVolume(0.5f);
		// The sprites live in scene coordinates, so the layout takes the camera's size, not the
		// display's.
		RES_WIDTH = (int) GameEngine.CAMERA_WIDTH;
		RES_HEIGHT = (int) GameEngine.CAMERA_HEIGHT;
		// x_Start centres the first sprite on the camera width, and x_Min to x_Max is a band
		// DELTA/2 wider on each side. Example: width 800 and sprite 200 give x_Start 300, x_Min
		// 290 and x_Max 510.
		x_Start = (int)((RES_WIDTH - p_Sprites[0].theSprite().getWidth()) / 2);
		x_Min = x_Start - DELTA/2;
		x_Max = (int)(x_Min + p_Sprites[0].theSprite().getWidth() + DELTA);
		x_Center = new int[p_Sprites.length];
		m_Sprites = new Sprite[p_Sprites.length];
		
		for (int i = 0; i < p_Sprites.length; i++) {
			m_Sprites[i] = p_Sprites[i].theSprite();
			// Sprite i starts i steps of its own width plus DELTA right of x_Start, so spacing is
			// even only when all widths match. Example: width 200 and x_Start 300 put sprite 1 at
			// 520 and sprite 2 at 740.
			m_Sprites[i].setPosition(x_Start + ((m_Sprites[i].getWidth() + DELTA) * i), m_Sprites[i].getY());
			if (i != 0)
				m_Sprites[i].setScale(0.75f);
		}
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	public void onTouchEvent(final TouchEvent pSceneTouchEvent) {
		this.m_ScrollDetector.onTouchEvent(pSceneTouchEvent);
	}

	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		
	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		sound.play();
		// Left-end stop: when the first sprite is at or right of x_Start and the drag is rightward
		// or zero, the initial layout is restored and the step ends.
		if (m_Sprites[0].getX() >= x_Start && pDistanceX >= 0) {
			for (int i = 0; i < m_Sprites.length; i++) {
				m_Sprites[i].setPosition(x_Start + ((m_Sprites[i].getWidth() + DELTA) * i), m_Sprites[i].getY());
			}
			return;
		}
		// Right-end stop: the last sprite is pinned to x_Start and the rest are laid out to its
		// left. Example: three sprites of width 200 with x_Start 300 land at -140, 80 and 300.
		if (m_Sprites[m_Sprites.length-1].getX() <= x_Start && pDistanceX <= 0) {
			for (int i = 0; i < m_Sprites.length; i++) {
				m_Sprites[i].setPosition(x_Start + ((m_Sprites[i].getWidth() + DELTA) * (i+1-m_Sprites.length)), m_Sprites[i].getY());
			}
		} else {
		
			for (int i = 0; i < m_Sprites.length; i++) {
				// The row follows half of each drag step, so it lags the finger.
				m_Sprites[i].setPosition(m_Sprites[i].getX() + (pDistanceX/2), m_Sprites[i].getY());
				x_Center[i] = (int)(m_Sprites[i].getX() + (m_Sprites[i].getWidth()/2));
				if (x_Center[i] >= x_Min && x_Center[i] <= x_Max) {
					// Scale rises linearly from 0.75 at the band edges, split at the camera's
					// middle. Example: x_Min 290, width 200 and centre 350 give 60/400 + 0.75 =
					// 0.9. Sprites outside the band keep their last scale.
					if (x_Center[i] < RES_WIDTH/2)
						m_Sprites[i].setScale( (( x_Center[i] - x_Min) / (m_Sprites[i].getWidth() * 2f)) + 0.75f  );
					else
						m_Sprites[i].setScale( (( x_Max - x_Center[i]) / (m_Sprites[i].getWidth() * 2f)) + 0.75f );
				}	
			}
		}
	}
	
	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		for (int i = 0; i < m_Sprites.length; i++) {
			x_Center[i] = (int)(m_Sprites[i].getX() + (m_Sprites[i].getWidth()/2));
			// - - - Movement to Center
			if ((x_Center[i] >= (x_Min + (m_Sprites[i].getWidth()/4.0f))) && (x_Center[i] <= (x_Max - (m_Sprites[i].getWidth()/4.0f)))) {
				move(i);
			}
			// - - - Movement to Left
			else if (x_Center[i] >= x_Min && x_Center[i] < (x_Min + (m_Sprites[i].getWidth()/4.0f))){ 
				// A sprite that already had focus and now sits in the left edge strip hands focus
				// to its right neighbour. Any other sprite there is pulled in.
				if (m_Focus == i && i < m_Sprites.length - 1)
					move(i+1);
				else 
					move(i);
			}
			// - - - Movement to Right
			else if (x_Center[i] <= x_Max && x_Center[i] > (x_Max - (m_Sprites[i].getWidth()/4.0f))) {
				if (m_Focus == i && i > 0)
					move(i-1);
				else 
					move(i);
			}
		}
	}
	
	private void move(int focus) {
		m_Focus = focus;
		m_Sprites[focus].registerEntityModifier(new MoveXModifier(DURATION, m_Sprites[focus].getX(), x_Start));
		m_Sprites[focus].registerEntityModifier(new ScaleModifier(DURATION, m_Sprites[focus].getScaleX(), 1.0f));
		// Sprites on the left
		for (int j = focus-1; j >= 0; j--) {
			// Neighbours are spaced by the focused sprite's width plus DELTA. Example: focus 1,
			// width 200 and x_Start 300 send sprite 0 to 80 and sprite 2 to 520.
			m_Sprites[j].registerEntityModifier(new MoveXModifier(DURATION, m_Sprites[j].getX(), x_Start - ((m_Sprites[focus].getWidth() + DELTA) * (focus-j))));
			m_Sprites[j].registerEntityModifier(new ScaleModifier(DURATION, m_Sprites[j].getScaleX(), 0.75f));
		}
		// Sprites on the right
		for (int j = focus+1; j < m_Sprites.length; j++) {
			m_Sprites[j].registerEntityModifier(new MoveXModifier(DURATION, m_Sprites[j].getX(), x_Start + ((m_Sprites[focus].getWidth() + DELTA) * (j-focus))));
			m_Sprites[j].registerEntityModifier(new ScaleModifier(DURATION, m_Sprites[j].getScaleX(), 0.75f));
		}
	}
	
	/**
	 * Index last passed to move; 0 until the first snap, matching the starting layout.
	 */
	public int getFocus() {
		return m_Focus;
	}

}
