package app.welcome.screen

import androidx.recyclerview.widget.RecyclerView
import app.binding.WelcomePageThreeBinding

/** The last welcome page, whose button starts the app. */
class StartButtonHolder(val binding: WelcomePageThreeBinding) : RecyclerView.ViewHolder(binding.root)
