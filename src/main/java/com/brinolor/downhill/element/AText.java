package com.brinolor.downhill.element;

import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.game.element.GameElementText;

import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * Wraps a Text built from one GameElementText entry and an AFont. Width and height are scaled
 * separately with GetRatioWidth and GetRatioHeight.
 */
public class AText {
	
	Text text;
	GameEngine theEngine;
	
	public AText
	(
		GameEngine mainActivity, 
		GameElementText[] array_Element_Text, 
		int index, 
		AFont font
	)
	{
		// 1_ Initialize my engine
		theEngine = mainActivity;
		// 2_ Load the Text
		Load(index, array_Element_Text, font);
	}
	
	void Load
	(
			int index,
			GameElementText[] array_ElementText, 
			AFont font
	)
	{
		// Get a vertex buffer object manager from the engine
		VertexBufferObjectManager vertexBufferObjectManager = theEngine.getVertexBufferObjectManager();
		// Créer un texte au 0,0 ie point x,y et on lui donne in fine une position finale réelle
		text = new Text(0, 0, font.theFont(), array_ElementText[index].getContent(), vertexBufferObjectManager);
		// Défininir les coordonnées du texte sachant qu'il y a un anchor déterminé dont dépend l'orientation
		float x = Utils.GetAnchorX(text.getWidth(), array_ElementText[index].getAnchor())+ Utils.GetRatioWidth(array_ElementText[index].getX());
		// The Text is created first because the anchor offset needs its measured size, which
		// depends on content and font.
		float y = Utils.GetAnchorY(text.getHeight(), array_ElementText[index].getAnchor())+ Utils.GetRatioHeight(array_ElementText[index].getY());
		// Définir position en X et Y
		text.setPosition(x, y);
	}
	public Text theText()
	{
		return text;
	}
	/**
	 * The anchor offset uses the current text size. After setText changes the size, call this
	 * again to keep the anchor.
	 */
	public void SetPos
	(
		float x, 
		float y, 
		Anchor anchor
	)
	{
		// 1_ Définir la position finale du texte compte tenu des coordonnées demandées x et y, son ancrage et sa largeur / hauteur
		float _x = Utils.GetAnchorX(text.getWidth(), anchor) + Utils.GetRatioWidth(x);
		float _y = Utils.GetAnchorY(text.getHeight(), anchor) + Utils.GetRatioHeight(y);
		// 2_ On change la position de manière dynamique
		SetPos(_x, _y);
	}
	/**
	 * Raw position, with no scaling and no anchor.
	 */
	public void SetPos(float x, float y)
	{
		text.setPosition(x,y);
	}
	public void setColor(Color color)
	{
		text.setColor(color);
	}
	/**
	 * The Text was created without a maximum length, so its capacity is the initial content's
	 * length. Longer strings exceed it.
	 */
	public void setText(String content)
	{
		text.setText(content);
	}
}
