package com.base.router.facade.template;

/**
 * Fills a target's fields from its extras; one generated class a target.
 */
public interface ISyringe {
    void inject(Object target);
}
