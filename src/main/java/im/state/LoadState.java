package im.state;

/**
 * 定义一些加载的状态
 */
public abstract class LoadState {
	
	
	public static final class Loading extends LoadState {
		public static final Loading instance = new Loading();
		
		public Loading() {

		}
	}
	
	public static final class Loaded extends LoadState {
		public final boolean noMoreData;
		
		public final boolean isNoMoreData() {
			return this.noMoreData;
		}

		public String toString() {
			return "is noMoreData = " + noMoreData;
		}

		public Loaded(boolean noMoreData) {
			this.noMoreData = noMoreData;
		}
	}
	
	public static final class Error extends LoadState {
		
		public static final Error instance = new Error();
		
		public Error() {
		}


	}
}
