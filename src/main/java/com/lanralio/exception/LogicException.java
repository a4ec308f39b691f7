/*
 * Unchecked exception for rule failures such as an unsupported date type; its constructors only
 * forward message and cause to RuntimeException.
 */
package com.lanralio.exception;

// 业务逻辑异常，运行时抛出，调用方无需声明。
public class LogicException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public LogicException(String message) {
		super(message);
	}

	public LogicException(String message, Throwable cause) {
		super(message, cause);
	}

	public LogicException(Throwable cause) {
		super(cause);
	}
}
