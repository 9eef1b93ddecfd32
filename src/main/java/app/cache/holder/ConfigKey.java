package app.cache.holder;

interface ConfigKey {}
