// Placeholder until P0 brings app/main/AppContainer
package app.main

class AppContainer
