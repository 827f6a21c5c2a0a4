/*
 * Bukkit plugin that, when a player joins, sends them config-driven join, title, tab, action bar
 * and optional boss bar text, and can show a sidebar scoreboard that a repeating task rebuilds.
 * onEnable must run first, since it sets the static plugin handle and registers this class for
 * join and quit events. The tasks map links the join handler to the quit handler: each scoreboard
 * task id stored on join is cancelled and removed when that player leaves.
 */
package me.Pelledor.Better;

import com.connorlinfoot.actionbarapi.ActionBarAPI;
import com.connorlinfoot.titleapi.TitleAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.inventivetalent.bossbar.BossBarAPI;

public class prefixes extends JavaPlugin implements Listener{
	
	
	   /**
	    * Assigned in onEnable and used as the task owner when scheduling, so it must be set before
	    * any join event reaches onJoin.
	    */
	   static Plugin plugin;
	   /**
	    * Holds one scheduler task id per player; a second join without a quit overwrites the
	    * earlier id in the map.
	    */
	   java.util.Map<Player, Integer> tasks = new java.util.HashMap<>();

	   //Register an event-listener for a new listener!  

	@ Override
	   public void onEnable() {
	   
	     plugin = this;
		  
	     // Copies keys from the bundled default config into the loaded config, and saveConfig
	     // writes them out, so the getString lookups below find a value for each default key.
	     getConfig().options().copyDefaults(true);
		  saveConfig();
		  
	     Bukkit.getServer().getLogger().info("[BetterPrefixes]" + "Has been enabled!");
	      
	     // Registering after plugin is assigned ensures onJoin never schedules with a null owner.
	     Bukkit.getServer().getPluginManager().registerEvents(this, this);
	   
	   }
	   
	   
	 ScoreboardManager manager = Bukkit.getScoreboardManager();
	 /**
	  * Guarded so that creating the plugin does not throw when no scoreboard manager is available
	  * yet; the task below builds its own board instead of using this one.
	  */
	 final Scoreboard board = manager == null ? null : manager.getNewScoreboard();
	 final Objective objective = board == null ? null : board.registerNewObjective("test", "dummy");
	   
	@ EventHandler
	//Here we start the event handler!
	   public void onJoin(PlayerJoinEvent e){
	   
	        Player p = e.getPlayer();
		
	        // Placeholders are replaced first and the & colour codes translated after; for example
	        // "&aHi %player%" for a player named Steve becomes "Hi Steve" in green.
	        e.setJoinMessage(ChatColor.translateAlternateColorCodes('&' , getConfig().getString("JoinMessage").replace("%player%", p.getName() + "").replace("%player-gamemode%", p.getGameMode() + "").replace("%player-health%", p.getFoodLevel() + "")));
	
	      /////////////////////////////////////////////////////
	      //These are the inputs of the send full title api////
	      ///////////////////////////////////////////////////    
	
		String JoinTitle = ChatColor.translateAlternateColorCodes('&', getConfig().getString("JoinTitle").replace("%player%", p.getName() + "").replace("%player-gamemode%", p.getGameMode() + "").replace("%player-health%", p.getFoodLevel() + ""));
		String JoinSubTitle = ChatColor.translateAlternateColorCodes('&', getConfig().getString("JoinSubTitle").replace("%player%", p.getName() + "").replace("%player-gamemode%", p.getGameMode() + "").replace("%player-health%", p.getFoodLevel() + ""));
		 
	
		// The three 25s are the fade-in, stay and fade-out times passed to the title library.
		TitleAPI.sendFullTitle(p, 25, 25, 25, JoinTitle, JoinSubTitle);
			
		  ///////////////////////////////////////////	    
		  //These are the 2 inputs of the tab!/////
		//////////////////////////////////////////	  
	
		String Tab = ChatColor.translateAlternateColorCodes('&', getConfig().getString("TabPrefixHeader").replace("%player%", p.getName() + "").replace("%player-gamemode%", p.getGameMode() + "").replace("%player-health%", p.getFoodLevel() + ""));
		String Tab2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("TabPrefixFooter").replace("%player%", p.getName() + "").replace("%player-gamemode%", p.getGameMode() + "").replace("%player-health%", p.getFoodLevel() + ""));
	
			TitleAPI.sendTabTitle(p , Tab , Tab2);
		
	  ///////////////////////////////////////////
	  //These is the action bar input!////
	 //////////////////////////////////////   
	
	String JoinActionBar = ChatColor.translateAlternateColorCodes('&', getConfig().getString("JoinActionBar").replace("%player%", p.getName() + "").replace("%player-gamemode%", p.getGameMode() + "").replace("%player-health%", p.getFoodLevel() + ""));	
		
	        ActionBarAPI.sendActionBar(p, JoinActionBar);
        
	        	
     ///////////////////////////////////////////
     //Here goes the boosbar message!
    //////////////////////////////////////  
         		      
        if(getConfig().getBoolean("BosBar-true-false")){
        
        
	String BosBarMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("BosBarMessage").replace("%player%", p.getName() + "").replace("%player-gamemode%", p.getGameMode() + "").replace("%player-health%", p.getFoodLevel() + ""));	
	           	
	        
		BossBarAPI.setMessage(p, BosBarMessage);
		BossBarAPI.setHealth(p , 70);
	}
  
        /////////////////////////////////////////////////////
       //Here start the Scoreboardspart!
	  ////////////////////////////////////////////////////  
	
	     if(getConfig().getBoolean("Scoreboard-true-false")){    
	                
	            
	 // Only %player% is filled in the title, while the five lines below use the shorter %pl-gm%
	 // and %pl-health% placeholders rather than the names used in the other messages.
	 final String Title = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ScoreboardTitle").replace("%player%", p.getName()));
	//This is the first line of the scoreboard
	 final String Score1 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line1").replace("%player%", p.getName() + "").replace("%pl-gm%", p.getGameMode() + "").replace("%pl-health%", p.getFoodLevel() + ""));
	//This is the 2nd line of our Scoreboard
	 final String Score2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line2").replace("%player%", p.getName() + "").replace("%pl-gm%", p.getGameMode() + "").replace("%pl-health%", p.getFoodLevel() + ""));
	 final String Score3 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line3").replace("%player%", p.getName() + "").replace("%pl-gm%", p.getGameMode() + "").replace("%pl-health%", p.getFoodLevel() + ""));
	 final String Score4 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line4").replace("%player%", p.getName() + "").replace("%pl-gm%", p.getGameMode() + "").replace("%pl-health%", p.getFoodLevel() + ""));
	 final String Score5 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line5").replace("%player%", p.getName() + "").replace("%pl-gm%", p.getGameMode() + "").replace("%pl-health%", p.getFoodLevel() + ""));
	
	
	// The task id returned by the scheduler is stored for onQuit; the delay is 0 and the period
	// 200 ticks, so at 20 ticks per second the board is rebuilt every 10 seconds.
	tasks.put(p, Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

	     @Override
	     public void run() {
	    	    
	      ScoreboardManager manager = Bukkit.getScoreboardManager();
	      final Scoreboard board = manager.getNewScoreboard();
	      // A fresh board and objective on each run mean old entries never pile up; the text shown
	      // each time is the five strings fixed at join.
	      final Objective objective = board.registerNewObjective("test", "dummy");

	     
	      
	     objective.setDisplaySlot(DisplaySlot.SIDEBAR);
	        objective.setDisplayName(Title); 
	                     
	        Score score = objective.getScore(Score1);
	        // The sidebar lists higher scores first, so Line1 at 10 sits at the top and Line5 at 6
	        // at the bottom; two lines with identical text share one entry, and the later setScore
	        // wins.
	        score.setScore(10);
	        
	        Score score1 = objective.getScore(Score2);
	        score1.setScore(9);
	        
	        Score score2 = objective.getScore(Score3);
	        score2.setScore(8);
	        
	        Score score3 = objective.getScore(Score4);
	        score3.setScore(7);
	        
	        Score score4 = objective.getScore(Score5);
	        score4.setScore(6);
	        

	        
	         // Runs on the main server thread, replacing whatever board the player had.
	         p.setScoreboard(board);
	          	  }
	    }, 0L, 200L));   
	         
	}
	         

	}
	
	
	
@ EventHandler
	   public void onQuit(PlayerQuitEvent e){
	        Player p = e.getPlayer();
	        
	        // The & to § swap is done directly here rather than through
	        // translateAlternateColorCodes, then %player% is replaced.
	        e.setQuitMessage(getConfig().getString("LeaveMessage").replaceAll("&" , "§" ).replace("%player%", p.getName() + ""));
		// The containsKey check matters because remove returns an Integer that is unboxed for
		// cancelTask, so a player without a scoreboard task would otherwise throw.
		if(tasks.containsKey(p)) Bukkit.getServer().getScheduler().cancelTask(tasks.remove(p));
}
  

  
     
   
	   }
