package app.core.base.service;

import app.module.common.service.InitService;

/** The core module's start-up service; it runs with the other init services. */
public interface ContextInitializer extends InitService {
}
