package messaging;

/**
 * A pending topic operation, stored in the queue as "operation!topic".
 */
public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
