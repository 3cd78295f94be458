/*
 * Wraps one AndEngine Music from a GameElementMusic entry, looping or not as the entry says. Every
 * play control does nothing while use_music is false. paused records whether Pause ran last, so
 * Resume restarts only music that was paused.
 */
package com.brinolor.downhill.element;

import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.game.element.GameElementMusic;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

public class AMusic {

	 Music music;
	 GameEngine theEngine;
	 public boolean paused;
	
	public AMusic(GameEngine mainActivity,GameElementMusic [] arrayBgm,int index){
		theEngine = mainActivity;
		Load(arrayBgm, index);
		paused = false;
	}
	
	void Load(GameElementMusic [] arrayBgm,int index){
		try {
			music = MusicFactory.createMusicFromAsset(theEngine.getMusicManager(), theEngine, arrayBgm[index].getPath());
			music.setLooping(arrayBgm[index].isLooping());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void Play(){
		if(GameEngineConfiguration.use_music){
			paused = false;
			music.play(); 
		}
	}
	
	public void Pause(){
		if(GameEngineConfiguration.use_music){
			paused = true;
			music.pause();
		}
	}
	
	/**
	 * Stop pauses and seeks to 0, so the next Play starts from the beginning; it clears paused so
	 * that Resume will not restart it.
	 */
	public void Stop(){
		if(GameEngineConfiguration.use_music){
			paused = false;
			music.pause();
			music.seekTo(0);
			
		}
	}
	
	public void Resume(){
		if(GameEngineConfiguration.use_music){
			if(paused){
				paused = false;
				music.play();
			}else{
				System.out.println("cannot resume music...");
			}
		}
	}
	
	public Music theMusic(){
		return music;
	}
}
