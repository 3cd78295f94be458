/*
 * Stacks sprites in a vertical column that a drag slides and that snaps its nearest sprite to a
 * focus slot on release, like the horizontal carousel but on y. The owner forwards scene touches
 * to onTouchEvent. The ScrollDetector calls onScroll on each drag step and onScrollFinished on
 * release, and the latter ends in move, which animates every sprite around the focused one.
 * moveAuto and setNextScroll instead push the focused sprite just past a camera edge by rewriting
 * y_Start, which move and onScroll read afterwards.
 */
package com.brinolor.downhill.engine;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Menu_Scroll_Y implements ScrollDetector.IScrollDetectorListener {
	// ===========================================================
	// Fields
	// ===========================================================

	private int m_Focus = 0;
	
	/**
	 * Gap between neighbouring sprites; half of it, truncated by integer division, widens the
	 * focus band on each side.
	 */
	private int DELTA = Utils.GetRatio(52); 
	private float DURATION = 0.3f;

	private ScrollDetector m_ScrollDetector = new ScrollDetector(this);

	/**
	 * The constructor fixes y_Min and y_Max, while moveAuto can later overwrite y_Start.
	 */
	private int RES_WIDTH, RES_HEIGHT, y_Start, y_Min, y_Max; 
	private float Scrollx;
	private float scrolly;
	
	private int[] y_Center;
	private Sprite[] m_Sprites;
	private Sound sound;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Menu_Scroll_Y(SimpleBaseGameActivity p_Activity, float CenterY, Sprite... p_Sprites) {
		// Needs at least one sprite and assumes that every sprite has the height of the first.
		// The sprites live in scene coordinates, so the layout takes the camera's size, not the
		// display's.
		RES_WIDTH = (int) GameEngine.CAMERA_WIDTH;
		RES_HEIGHT = (int) GameEngine.CAMERA_HEIGHT;
		// CenterY shifts the resting position away from the vertical middle. Example: camera
		// height 480, sprite 100 and CenterY 20 give y_Start 210.
		y_Start = (int)((RES_HEIGHT - p_Sprites[0].getHeight()) / 2 + CenterY);
		y_Min = y_Start - DELTA/2;
		y_Max = (int)(y_Min + p_Sprites[0].getHeight() + DELTA);
		y_Center = new int[p_Sprites.length];
		m_Sprites = new Sprite[p_Sprites.length];
		
		for (int i = 0; i < p_Sprites.length; i++) {
			m_Sprites[i] = p_Sprites[i];
			// Sprite i starts i steps of its height plus DELTA from y_Start, so spacing is even
			// only when heights match.
			m_Sprites[i].setPosition(m_Sprites[i].getX(), y_Start + ((m_Sprites[i].getHeight() + DELTA) * i));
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
		scrolly = pDistanceY;
		Scrollx = pDistanceX;
	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		// End stop: when the first sprite is at or past y_Start and the drag is positive or zero,
		// the initial column is restored and the step ends.
		if (m_Sprites[0].getY() >= y_Start && pDistanceY >= 0) {
			for (int i = 0; i < m_Sprites.length; i++) {
				m_Sprites[i].setPosition(m_Sprites[i].getX(), y_Start + ((m_Sprites[i].getHeight() + DELTA) * i));
			}
			return;
		}
		// Opposite stop: the last sprite is pinned to y_Start with the others stacked before it.
		// Example: three sprites of height 100 sit at y_Start - 2(100 + DELTA), y_Start - (100 +
		// DELTA) and y_Start.
		if (m_Sprites[m_Sprites.length-1].getY() <= y_Start && pDistanceY <= 0) {
			for (int i = 0; i < m_Sprites.length; i++) {
				m_Sprites[i].setPosition(m_Sprites[i].getX(), y_Start + ((m_Sprites[i].getHeight() + DELTA) * (i+1-m_Sprites.length)));
			}
		} else {
			for (int i = 0; i < m_Sprites.length; i++) {
				
				// The column moves by half of each drag step.
				m_Sprites[i].setPosition(m_Sprites[i].getX(), m_Sprites[i].getY() + (pDistanceY/2));
				y_Center[i] = (int)(m_Sprites[i].getY() + (m_Sprites[i].getHeight()/2));
				// Uses the same scale curve as the horizontal menu: 0.75 at the band edges, rising
				// toward the band's middle.
				if (y_Center[i] >= y_Min && y_Center[i] <= y_Max) {
					// Here the split is the band's own midpoint. Example: y_Min 180, y_Max 300 and
					// height 100 split at 240, and a centre of 220 scales to 40/200 + 0.75 = 0.95.
					if (y_Center[i] < (y_Min + y_Max)/2)
						m_Sprites[i].setScale( (( y_Center[i] - y_Min) / (m_Sprites[i].getHeight() * 2f)) + 0.75f  );
					else
						m_Sprites[i].setScale( (( y_Max - y_Center[i]) / (m_Sprites[i].getHeight() * 2f)) + 0.75f );
				}			
			}
		}
	}
	
	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		
		for (int i = 0; i < m_Sprites.length; i++) {
			y_Center[i] = (int)(m_Sprites[i].getY() + (m_Sprites[i].getHeight()/2));
			// - - - Movement to Center
			if ((y_Center[i] >= (y_Min + (m_Sprites[i].getHeight()/4.0f))) && (y_Center[i] <= (y_Max - (m_Sprites[i].getHeight()/4.0f)))) {
				move(i);
			}
			// - - - Movement Up
			else if (y_Center[i] >= y_Min && y_Center[i] < (y_Min + (m_Sprites[i].getHeight()/4.0f))){ 
				// A sprite that already had focus and now sits in the y_Min edge strip hands focus
				// to the next sprite. Any other sprite there is pulled in.
				if (m_Focus == i && i < m_Sprites.length - 1)
					move(i+1);
				else 
					move(i);
			}
			// - - - Movement Down
			else if (y_Center[i] <= y_Max && y_Center[i] > (y_Max - (m_Sprites[i].getHeight()/4.0f))) {
				// In the y_Max strip, focus goes back to the previous sprite instead.
				if (m_Focus == i && i > 0)
					move(i-1);
				else 
					move(i);
			}
			
		}
	}

	/**
	 * Public, so the owner can set focus directly, but focus must be a valid index. Neighbours are
	 * spaced by the focused sprite's height plus DELTA and shrink to 0.75 while it grows to 1.
	 */
	public void move(int focus) {
		m_Focus = focus;
		m_Sprites[focus].registerEntityModifier(new MoveYModifier(DURATION, m_Sprites[focus].getY(), y_Start));
		m_Sprites[focus].registerEntityModifier(new ScaleModifier(DURATION, m_Sprites[focus].getScaleY(), 1.0f));
		// Sprites above
		for (int j = focus-1; j >= 0; j--) {
			m_Sprites[j].registerEntityModifier(new MoveYModifier(DURATION, m_Sprites[j].getY(), y_Start - ((m_Sprites[focus].getHeight() + DELTA) * (focus-j))));
			m_Sprites[j].registerEntityModifier(new ScaleModifier(DURATION, m_Sprites[j].getScaleY(), 0.75f));
		}
		// Sprites below
		for (int j = focus+1; j < m_Sprites.length; j++) {
			m_Sprites[j].registerEntityModifier(new MoveYModifier(DURATION, m_Sprites[j].getY(), y_Start + ((m_Sprites[focus].getHeight() + DELTA) * (j-focus))));
			m_Sprites[j].registerEntityModifier(new ScaleModifier(DURATION, m_Sprites[j].getScaleY(), 0.75f));
		}
	}
	/**
	 * Also changed by moveAuto.
	 */
	public int getFocus() {
		return m_Focus;
	}
	
	public void moveAuto(int focus, boolean up) {
		m_Focus = focus;
		// Parks the focused sprite one height beyond a camera edge. Example: camera height 480 and
		// sprite height 100 give -100 when up and 580 otherwise. The new y_Start stays in place
		// for later scrolls and snaps.
		if(up)
			y_Start = (int) -m_Sprites[focus].getHeight();
		else
			y_Start = (int) (GameEngine.CAMERA_HEIGHT +m_Sprites[focus].getHeight());
		
		m_Sprites[focus].registerEntityModifier(new MoveYModifier(DURATION, m_Sprites[focus].getY(), y_Start));
		m_Sprites[focus].registerEntityModifier(new ScaleModifier(DURATION, m_Sprites[focus].getScaleY(), 1.0f));
		// Sprites above
		for (int j = focus-1; j >= 0; j--) {
			m_Sprites[j].registerEntityModifier(new MoveYModifier(DURATION, m_Sprites[j].getY(), y_Start - ((m_Sprites[focus].getHeight() + DELTA) * (focus-j))));
			m_Sprites[j].registerEntityModifier(new ScaleModifier(DURATION, m_Sprites[j].getScaleY(), 0.75f));
		}
		// Sprites below
		for (int j = focus+1; j < m_Sprites.length; j++) {
			m_Sprites[j].registerEntityModifier(new MoveYModifier(DURATION, m_Sprites[j].getY(), y_Start + ((m_Sprites[focus].getHeight() + DELTA) * (j-focus))));
			m_Sprites[j].registerEntityModifier(new ScaleModifier(DURATION, m_Sprites[j].getScaleY(), 0.75f));
		}
	}
	
	public void setNextScroll(boolean up){
		for (int i = 0; i < m_Sprites.length; i++) {
			// Only the index equal to m_Focus matches, so this acts as moveAuto(m_Focus, up).
			if (m_Focus == i) {
				moveAuto(i, up);
			}
		}
	}
	

}
