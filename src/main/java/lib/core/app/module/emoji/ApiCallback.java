package lib.core.app.module.emoji;

import l.z.a.m.emoji.HttpCallback;

/** The request callback ({@link HttpCallback}) under the name the family screens use. */
public abstract class ApiCallback<T> extends HttpCallback<T> {
}
