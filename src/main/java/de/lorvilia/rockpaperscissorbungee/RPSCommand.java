/*
 * Runs the "rps" proxy command, a game of rock-paper-scissors against a random bot: execute checks
 * the first argument, picks the bot's move and reports it, then reports a draw or asks
 * hasPlayerWon who won.
 */
package de.lorvilia.rockpaperscissorbungee;

import java.util.Random;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;

public class RPSCommand extends Command {
    public RPSCommand() {
        super("rps");
    }

    @Override
    public void execute(CommandSender commandSender, String[] args) {
        // Only the first argument counts, matched ignoring case, so "ROCK" is accepted.
        if (args.length == 0 || (!args[0].equalsIgnoreCase("rock") && !args[0].equalsIgnoreCase("paper") && !args[0].equalsIgnoreCase("scissors"))) {
            commandSender.sendMessage(new TextComponent("§eBot: Choose either §brock, §bpaper §eor §bscissors"));
            return;
        }
        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(3);
        // nextInt(3) yields only 0 to 2, so the switch always replaces this default.
        String choosenBot = "rock";
        switch (randomInt) {
            case 0 -> choosenBot = "rock";
            case 1 -> choosenBot = "paper";
            case 2 -> choosenBot = "scissors";
        }
        commandSender.sendMessage(new TextComponent("§eBot: I choose §b" + choosenBot));
        if (choosenBot.equalsIgnoreCase(args[0])) {
            commandSender.sendMessage(new TextComponent("§eBot: §6It's a draw"));
            return;
        }
        // Draws have already returned, so false means the bot won; e.g. bot "paper", player "Rock"
        // gives false.
        if (hasPlayerWon(choosenBot, args[0])) {
            commandSender.sendMessage(new TextComponent("§eBot: §2You won!!!"));
        } else {
            commandSender.sendMessage(new TextComponent("§eBot: §cI won!!!"));
        }
    }

    /**
     * pBot always arrives lower-case from execute, so only pPlayer is compared ignoring case.
     */
    private boolean hasPlayerWon(String pBot, String pPlayer) {
        if ("rock".equals(pBot)) {
            return pPlayer.equalsIgnoreCase("paper");
        } else if ("paper".equals(pBot)) {
            return pPlayer.equalsIgnoreCase("scissors");
        } else if ("scissors".equals(pBot)) {
            return pPlayer.equalsIgnoreCase("rock");
        }
        return false;
    }
}
