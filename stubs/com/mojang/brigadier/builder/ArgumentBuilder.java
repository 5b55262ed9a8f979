// Stand-in for Brigadier's ArgumentBuilder and command node in one: a node of a command tree.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	protected abstract T getThis();

	/** Whether this node takes the word, putting an argument's parsed value into arguments. */
	abstract boolean take(String word, Map<String, Object> arguments) throws CommandSyntaxException;

	public T then(ArgumentBuilder<S, ?> child) {
		children.add(child);
		return getThis();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	/** Runs the command that words[next..] lead to below this node. */
	public int execute(String[] words, int next, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		if (next == words.length) {
			if (command == null)
				throw new CommandSyntaxException("Incomplete command: " + String.join(" ", words));
			return command.run(new CommandContext<>(source, arguments));
		}
		for (ArgumentBuilder<S, ?> child : children) {
			if (child.take(words[next], arguments)) {
				if (!child.requirement.test(source))
					throw new CommandSyntaxException("Not permitted: " + words[next]);
				return child.execute(words, next + 1, source, arguments);
			}
		}
		throw new CommandSyntaxException("Unknown command word: " + words[next]);
	}
}
